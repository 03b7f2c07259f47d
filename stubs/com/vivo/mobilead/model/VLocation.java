// Stand-in for vivo's ad SDK: a location the app may hand to the SDK (the app hands none).
package com.vivo.mobilead.model;

public class VLocation {
}
