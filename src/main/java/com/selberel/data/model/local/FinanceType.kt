/*
 * Known finance types with backend names and optional micro-copy ids.
 */
package com.selberel.data.model.local

enum class FinanceType(val apiName: String?, val microCopyId: String?) {
    SMILE_PAY("SmilePay", "61ZwfVGOaPKUQpzIq5rCRJ"),
    HFD("HFD", "61ZwfVGOaPKUQpzIq5rCRJ"),
    TURNKEY("Turnkey", "61ZwfVGOaPKUQpzIq5rCRJ"),
    FULL_PAY("FullPay", "7F54jLUVhwcUONdq6L8IvW"),
    ALLIANZ("Allianz", "62vEaJX0TfEii1EobeYuQk"),
    UNKNOWN("unknown", null);

    companion object {
         /**
          * Matches apiName ignoring case. Returns null, not UNKNOWN, for null or unmatched input.
          */
         fun getFinanceType(financyType: String?): FinanceType? {
            return FinanceType.values().firstOrNull { it.apiName.equals(financyType, true) }
        }

    }
}
