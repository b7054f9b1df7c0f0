// Generated-form BR class of the data-binding compiler: the variable ids that DataBinderMapperImpl names.
package com.selberel;

/**
 * Binding variable ids, numbered from 0 in the alphabetical order of their names, with _all first.
 */
public class BR {
  /**
   * 0 is the id that a change to every property at once is reported with.
   */
  public static final int _all = 0;
  public static final int buttonLabel = 1;
  public static final int caseData = 2;
  public static final int colorValueRes = 3;
  public static final int data = 4;
  public static final int deliveryStatus = 5;
  public static final int emptyView = 6;
  public static final int item = 7;
  public static final int itemLabel = 8;
  public static final int itemValue = 9;
  public static final int listener = 10;
  public static final int loadingLabel = 11;
  public static final int message = 12;
  public static final int photoOverlayView = 13;
  public static final int progressTile = 14;
  public static final int retakeView = 15;
  public static final int sliderUiState = 16;
  public static final int statusCard = 17;
  public static final int toggleButtonElements = 18;
  public static final int toolbar = 19;
  public static final int toolbarUiState = 20;
  public static final int uiState = 21;
  /**
   * Since the ids follow name order, a new variable sorted before others moves their numbers, so
   * code uses the constants rather than the values.
   */
  public static final int viewModel = 22;
}
