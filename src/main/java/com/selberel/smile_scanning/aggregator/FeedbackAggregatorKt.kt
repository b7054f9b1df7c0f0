package com.selberel.smile_scanning.aggregator
