package com.google.crypto.tink.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link Aead} implementation which wraps multiple {@link Aead} primitives.
 * It forwards the task of encryption to the primary Aead primitive, and
 * tries to decrypt the ciphertext with all Aead primitives (in the set).
 * In particular, when decrypting, it selects the appropriate primitives
 * according to the key-id prefix in the ciphertext, and then it tries
 * to decrypt with all "RAW" primitives.
 */
public final class AeadFactory$1 implements Aead {
  public final PrimitiveSet val$pset;

  public AeadFactory$1(final PrimitiveSet val$pset) {
    this.val$pset = val$pset;
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    // The primary's identifier is prepended so that decrypt can pick the matching keys by prefix.
    byte[] identifier = val$pset.primary.identifier;
    return Bytes.concat(identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
        ((Aead) val$pset.primary.primitive).encrypt(plaintext, associatedData));
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {

    // Try non-RAW keys.
    if (ciphertext.length > CryptoFormat.NON_RAW_PREFIX_SIZE) {
      // Only ciphertexts strictly longer than the prefix are split; one exactly prefix-sized is
      // tried with RAW keys only.
      byte[] prefix = Arrays.copyOfRange(ciphertext, 0, CryptoFormat.NON_RAW_PREFIX_SIZE);
      byte[] ciphertextNoPrefix = Arrays
          .copyOfRange(ciphertext, CryptoFormat.NON_RAW_PREFIX_SIZE, ciphertext.length);
      // Every key sharing this prefix is tried in turn; the first one that decrypts wins.
      for (PrimitiveSet.Entry aead : (List<PrimitiveSet.Entry>) val$pset.getPrimitive(prefix)) {
        try {
          return ((Aead) aead.primitive).decrypt(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          // Logged and skipped, so that the other primitives are still tried.
          AeadFactory.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
          continue;
        }
      }
    }

    // Let's try all RAW keys.
    for (PrimitiveSet.Entry aead : (List<PrimitiveSet.Entry>) val$pset.getPrimitive(CryptoFormat.RAW_PREFIX)) {
      // RAW ciphertexts carry no prefix, so the whole input is passed on; these failures are
      // skipped without logging.
      try {
        return ((Aead) aead.primitive).decrypt(ciphertext, associatedData);
      } catch (GeneralSecurityException e) {
        continue;
      }
    }

    // nothing works.
    throw new GeneralSecurityException("decryption failed");
  }
}
