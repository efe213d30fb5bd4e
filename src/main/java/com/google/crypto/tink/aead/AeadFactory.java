/*
 * Holds the shared logger that the wrapping Aead uses when a prefix-matched key fails to decrypt.
 */
package com.google.crypto.tink.aead;

import java.util.logging.Logger;

public final class AeadFactory {

  public static final Logger logger = Logger.getLogger(AeadFactory.class.getName());
}
