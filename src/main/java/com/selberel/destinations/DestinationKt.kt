package com.selberel.destinations
