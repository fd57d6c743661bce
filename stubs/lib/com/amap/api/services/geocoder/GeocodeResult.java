// Stand-in for the AMap search SDK (can't run here: it answers from the vendor's servers): the answer to a forward lookup (never made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
