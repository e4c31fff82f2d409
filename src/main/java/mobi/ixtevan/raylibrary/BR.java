/*
 * Maps each binding-variable name to a distinct integer id; most count up from 1, but viewmodel is
 * 100 and dynamicViewModel is 1400, so the ids are not contiguous and do not stop at 27.
 */
package mobi.ixtevan.raylibrary;

/**
 * Integer ids for data-binding variables; _all is 0 and the named ones run from 1 to 15.
 */
public class BR {
  public static final int _all = 0;

  public static final int amenity = 1;

  public static final int bookingField = 2;

  public static final int currency = 3;

  public static final int event = 4;

  public static final int hour = 5;

  public static final int invoice = 6;

  public static final int invoicePayment = 7;

  public static final int isMinutesScale = 8;

  public static final int lineItem = 9;

  public static final int myBooking = 10;

  public static final int paymentMethod = 11;

  public static final int scaleFrom = 12;

  public static final int scaleTo = 13;

  public static final int viewModel = 14;

  public static final int item = 15;

  public static final int myBannerItem = 16;

  public static final int vehicle = 17;

  public static final int visit = 18;

  public static final int visitVisitor = 19;

  public static final int visitor = 20;

  public static final int printerJob = 21;

  public static final int delivery = 22;

  public static final int balance = 23;

  public static final int company = 24;

  public static final int member = 25;

  /**
   * Differs from viewModel only by letter case, and the two are separate ids, 100 and 14.
   */
  public static final int viewmodel = 100;

  public static final int instruction = 26;

  public static final int showView = 27;

  public static final int dynamicViewModel = 1400;
}
