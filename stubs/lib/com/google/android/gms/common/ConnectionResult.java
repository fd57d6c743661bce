// Stand-in for Google Play services (can't run on the JVM: a client of the Play services app): why a connection failed (never made here).
package com.google.android.gms.common;

public final class ConnectionResult {
}
