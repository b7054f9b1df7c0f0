package com.selberel.utils

// Australian postal code: four digits
const val ZIP_CODE_REGEX_AUS = "[0-9]{4}"
// United States ZIP code, optionally with ZIP+4 suffix
const val ZIP_CODE_REGEX_US = "^[0-9]{5}(?:-[0-9]{4})?\$"
