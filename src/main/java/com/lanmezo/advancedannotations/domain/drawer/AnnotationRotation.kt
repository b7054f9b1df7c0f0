package com.lanmezo.advancedannotations.domain.drawer

data class AnnotationRotation(val value: Int)
