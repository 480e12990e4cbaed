/*
 * Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no package registry serves.
 * Written from the app's own call sites: it holds only the members the app names. The app
 * declares fields of these types and builds "new Tapsell()", and calls nothing else, so there
 * is no ad request here and no ad is ever served.
 */
package ir.tapsell.sdk;

public class TapsellShowOptions {
}
