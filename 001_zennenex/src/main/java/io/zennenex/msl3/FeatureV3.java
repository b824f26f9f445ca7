/*
 * Named feature whose full name labels availability reason texts.
 */
package io.zennenex.msl3;

public interface FeatureV3 {
  String getFullName();

}
