/*
 * Wraps exactly one of three payload kinds, so receivers branch with an exhaustive when over
 * Entity.
 */
package com.selberel.smile_scanning.domain

import com.selberel.smile_scanning.domain.model.ScanFile

/**
 * Carries a scan session entity together with a flag telling whether it is new.
 *
 * @property isNew True when the entity is new, false otherwise.
 */
data class ScanSessionServiceNotification(val isNew: Boolean, val entity: Entity) {

    sealed class Entity {
        data class Session(val session: ScanSession) : Entity()
        /**
         * It holds a ScanSession like Session, but its distinct type lets receivers treat resets
         * separately.
         */
        data class SessionReset(val session: ScanSession) : Entity()
        data class File(val file: ScanFile) : Entity()
    }
}
