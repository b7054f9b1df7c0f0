/*
 * The four user actions the view model emits for the fragment to act on.
 */
package com.selberel.ui.alignerscheckin.pairyoursmartcase

sealed class FaciPairSmartcaseEvent {
    object PairNow : FaciPairSmartcaseEvent()
    object PairLater : FaciPairSmartcaseEvent()
    object Back : FaciPairSmartcaseEvent()
    object Close : FaciPairSmartcaseEvent()
}
