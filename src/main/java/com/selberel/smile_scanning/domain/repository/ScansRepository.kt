/*
 * Declares the storage contract for scan sessions and their files: look them up by ID, URL or
 * status, save them, delete a session's files, and map a file back to its owning session.
 */
package com.selberel.smile_scanning.domain.repository

import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.model.ScanFile

interface ScansRepository {
    /**
     * Methods declaring InterruptedException can be interrupted while running, so Kotlin callers
     * must handle that case and Java callers are forced to catch it.
     */
    @Throws(InterruptedException::class)
    fun sessions(): List<ScanSession>
    fun sessionsNotStatus(notStatus: ScanSession.Status): List<ScanSession>
    @Throws(InterruptedException::class)
    fun sessionFromID(id: String): ScanSession?
    fun saveSession(session: ScanSession)
    @Throws(InterruptedException::class)
    fun deleteFilesForSession(sessionID: String): Int

    fun filesWithStatus(status: ScanFile.Status, session: ScanSession): List<ScanFile>
    fun filesNotStatus(notStatus: ScanFile.Status): List<ScanFile>
    /**
     * Nullable lookups report a missing session or file as null rather than throwing.
     */
    fun fileFromID(fileID: String): ScanFile?
    @Throws(InterruptedException::class)
    fun fileFromURL(presignedURL: String): ScanFile?
    fun saveFile(file: ScanFile)

    fun sessionFromFile(file: ScanFile): ScanSession?
}
