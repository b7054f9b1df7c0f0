/*
 * Stores and reads scan sessions and scan files through the database's session and file DAOs.
 * Domain objects are turned into entities on write, and entities are turned back into domain
 * objects on read. Every method wraps its DAO calls in runBlocking, so callers get a plain
 * synchronous API and block until the work ends. Most methods run that work on Dispatchers.IO.
 */
package com.selberel.smile_scanning.domain.repository

import com.selberel.smile_scanning.data.local.AppDatabase
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.toEntity
import com.selberel.smile_scanning.domain.toScanSession
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.model.toEntity
import com.selberel.smile_scanning.domain.model.toScanFile

import java.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ScansRepositoryImpl(private val db: AppDatabase) : ScansRepository {
    override fun saveSession(session: ScanSession) {
        // The timestamp goes onto the caller's object before toEntity, so both the stored row and
        // the caller's session carry the same updatedAt.
        session.updatedAt = Instant.now()
        runBlocking(Dispatchers.IO) {
            db.scanSessionDao().saveSession(session.toEntity())
        }
    }

    override fun saveFile(file: ScanFile) {
        // As with sessions, the timestamp is set before conversion so the saved entity includes
        // it.
        file.updatedAt = Instant.now()
        runBlocking(Dispatchers.IO) {
            db.scanFileDao().saveFile(file.toEntity())
        }
    }

    override fun sessions(): List<ScanSession> {
        return runBlocking {
            db.scanSessionDao().sessions().map { entity ->
                entity.toScanSession()
            }
        }
    }

    override fun sessionsNotStatus(notStatus: ScanSession.Status): List<ScanSession> {
        return runBlocking {
            db.scanSessionDao().sessionsFilterStatus(notStatus).map { entity ->
                entity.toScanSession()
            }
        }
    }

    override fun sessionFromFile(file: ScanFile): ScanSession? {
        return runBlocking(Dispatchers.IO) {
            // A file with no sessionID returns null without querying the database.
            file.sessionID?.let {
                db.scanSessionDao().sessionById(sessionId = it).toScanSession()
            }
        }
    }

    override fun sessionFromID(id: String): ScanSession {
        return runBlocking(Dispatchers.IO) {
            db.scanSessionDao().sessionById(id).toScanSession()
        }
    }

    override fun filesNotStatus(notStatus: ScanFile.Status): List<ScanFile> {
        return runBlocking(Dispatchers.IO) {
            db.scanFileDao().scanFilesFilterNotStatus(notStatus).map { entity ->
                entity.toScanFile()
            }
        }
    }

    override fun filesWithStatus(status: ScanFile.Status, session: ScanSession): List<ScanFile> {
        return runBlocking(Dispatchers.IO) {
            db.scanFileDao().selectFilesByStatusAndSession(status, session.id.orEmpty()).map { it.toScanFile() }
        }
    }

    override fun deleteFilesForSession(sessionID: String): Int {
        // The count rises once per file deleted, so three files found for the session mean three
        // delete calls and a result of 3; no files gives 0.
        var deletedFilesNumber = 0
        runBlocking(Dispatchers.IO) {
            db.scanFileDao().scanFilesBySessionID(sessionID).forEach { file ->
                db.scanFileDao().deleteScanFile(file)
                deletedFilesNumber++
            }
        }
        return deletedFilesNumber
    }

    override fun fileFromURL(presignedURL: String): ScanFile? {
        return runBlocking(Dispatchers.IO) {
            db.scanFileDao().scanFileByURL(presignedURL).toScanFile()
        }
    }

    override fun fileFromID(fileID: String): ScanFile? {
        return runBlocking(Dispatchers.IO) {
            // The safe call passes on null when no file has this ID.
            db.scanFileDao().scanFileById(fileID)?.toScanFile()
        }
    }
}
