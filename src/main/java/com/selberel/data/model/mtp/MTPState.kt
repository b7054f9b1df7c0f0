/*
 * Maps integer waiting-room state codes to enum constants, with -1 reserved for the paused state.
 */
package com.selberel.data.model.mtp

enum class MTPState(val value: Int) {
    PAUSED(-1),
    UPLOADING_DATA(1),
    PROCESSING_DATA(2),
    COMPLETED(3),
    INCOMPLETE(4);

    companion object {
        /**
         * Unknown codes, such as 0 or 5, fall back to UPLOADING_DATA instead of throwing.
         */
        fun fromValue(value: Int): MTPState {
            return when (value) {
                1 -> UPLOADING_DATA
                -1 -> PAUSED
                2 -> PROCESSING_DATA
                3 -> COMPLETED
                4 -> INCOMPLETE
                else -> UPLOADING_DATA
            }
        }
    }
}
