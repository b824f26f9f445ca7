/*
 * Declares a checked exception type with no members of its own.
 */
package io.zennenex.msl3.common;

public class LicenseException extends Exception {
}
