// Stand-in for Google Play services (can't run on the JVM: a client of the Play services app): a service API to add to a client.
package com.google.android.gms.common.api;

public final class Api {
}
