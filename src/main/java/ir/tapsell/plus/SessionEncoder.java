/*
 * Encodes a rollout variant record. It casts the value to the crash-report VariantData and writes
 * its rollout id and then its variant id into the encoder context under fixed field keys. The
 * single shared INSTANCE keeps no per-call state.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder2 {
   public static final SessionEncoder INSTANCE = new SessionEncoder();
   public static final EncodedField ROLLOUT_ID_KEY = EncodedField.of("rolloutId");
   public static final EncodedField VARIANT_ID_KEY = EncodedField.of("variantId");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      CrashReport.SessionData.EventData.RolloutData.VariantData variant = (CrashReport.SessionData.EventData.RolloutData.VariantData) value;
      EncoderContext encoderContext = (EncoderContext) context;
      String rolloutId = variant.getRolloutId();
      encoderContext.add(ROLLOUT_ID_KEY, rolloutId);
      encoderContext.add(VARIANT_ID_KEY, variant.getVariantId());
   }
}
