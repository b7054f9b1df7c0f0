/*
 * User storage contract: observed stream, nullable direct read, suspending insert.
 */
package com.selberel.data.model.local

import kotlinx.coroutines.flow.Flow

interface UserDao {

    fun observeUser(): Flow<User?>

    fun getUser(): User?

    suspend fun insert(user: User)
}
