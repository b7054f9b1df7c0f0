/*
 * Table and column names shared by the Room entities and DAO queries.
 */
package com.selberel.data.model.local

object DaoConst {
    const val TABLE_PAYMENT_HISTORY = "PaymentHistory"
    const val TABLE_CASES_NAME = "cases"
    const val TABLE_CASE_STATUS_HISTORIES_NAME = "caseStatusHistories"
    const val COLUMN_CASE_STATUS_CASE_ID = "caseStatusCaseId"
    const val COLUMN_CASE_ID = "id"
}
