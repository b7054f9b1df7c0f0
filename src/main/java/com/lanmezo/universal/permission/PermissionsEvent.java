/*
 * Posted with the answer to a permission request: the permissions, their results, whether a
 * rationale may be shown for each, and whether the denial is final.
 */
package com.lanmezo.universal.permission;

public final class PermissionsEvent {
  private final String[] permissions;
  private final int[] grantResults;
  private final boolean[] shouldShowRationales;
  private final boolean neverAskAgain;

  public PermissionsEvent(String[] permissions, int[] grantResults, boolean[] shouldShowRationales, boolean neverAskAgain) {
    this.permissions = permissions;
    this.grantResults = grantResults;
    this.shouldShowRationales = shouldShowRationales;
    this.neverAskAgain = neverAskAgain;
  }

  public String[] permissions() { return permissions; }
  public int[] grantResults() { return grantResults; }
  public boolean[] shouldShowRationales() { return shouldShowRationales; }
  public boolean neverAskAgain() { return neverAskAgain; }

  public boolean isGranted() {
    for (int result : grantResults) if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) return false;
    return grantResults.length > 0;
  }
}
