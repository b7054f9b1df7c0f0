package com.selberel.smile_scanning.domain.model

// Tooth numbers use the FDI two-digit notation
data class TeethWeCareAboutSettings(
    val teethCountPose: TeethCountPerPoseProperties = TeethCountPerPoseProperties(
        TeethCountProperties(
            listOf(31, 41),
            listOf(35, 34, 33, 32, 42, 43, 44, 45),
            3
        ),
        TeethCountProperties(
            listOf(32, 31),
            listOf(36, 35, 34, 33, 41, 42, 43),
            3
        ),
        TeethCountProperties(
            listOf(41, 42),
            listOf(33, 32, 31, 43, 44, 45, 46),
            3
        ),
        TeethCountProperties(
            listOf(15, 14, 13, 12, 11, 21, 22, 23, 24, 25),
            listOf(16, 26),
            1
        ),
        TeethCountProperties(
            listOf(13, 12, 11, 21),
            listOf(15, 14, 22, 23),
            1
        ),
        TeethCountProperties(
            listOf(11, 21, 22, 23),
            listOf(24, 25, 12, 13),
            1
        ),
        TeethCountProperties(
            listOf(13, 12, 11, 21, 22, 23, 33, 32, 31, 41, 42, 43),
            listOf(14, 24, 34, 44),
            1
        ),
        TeethCountProperties(
            listOf(13, 12, 11, 21, 33, 32, 31, 41),
            listOf(14, 23, 22, 34, 42, 43),
            1
        ),
        TeethCountProperties(
            listOf(23, 22, 21, 11, 43, 42, 41, 31),
            listOf(12, 13, 24, 33, 32, 44),
            1
        )
    )
)
