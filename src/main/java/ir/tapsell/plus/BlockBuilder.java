/*
 * Builds at6 messages. Each read forwards to the message held in field b. Each mutator first calls
 * a1() and then applies one static at6 helper to b, returning this so calls can be chained.
 * Setters for the reward info, signal provider and viewability tracker come in two overloads: one
 * takes a finished value and one takes a sub-builder.
 */
package ir.tapsell.plus;

public final class BlockBuilder extends fkb<at6, BlockBuilder> implements bt6 {
   public BlockBuilder(lkb message) {
      super(message);
   }

   @Override
   public final ms6 zzc() {
      return ((at6)this.b).zzc();
   }

   @Override
   public final lv6 zza() {
      return ((at6)this.b).zza();
   }

   @Override
   public final js6 zzb() {
      return ((at6)this.b).zzb();
   }

   @Override
   public final boolean zzs() {
      return ((at6)this.b).zzs();
   }

   @Override
   public final boolean zzu() {
      return ((at6)this.b).zzu();
   }

   @Override
   public final boolean zzv() {
      return ((at6)this.b).zzv();
   }

   @Override
   public final boolean zzt() {
      return ((at6)this.b).zzt();
   }

   @Override
   public final xs6 zzd() {
      return ((at6)this.b).zzd();
   }

   public final BlockBuilder clearAdInfo() {
      // Every mutator in this class calls a1() before touching b, and any new mutator should keep
      // that same order.
      this.a1();
      at6.r1((at6)this.b);
      return this;
   }

   public final BlockBuilder clearSignalProvider() {
      this.a1();
      at6.s1((at6)this.b);
      return this;
   }

   public final BlockBuilder clearViewabilityTracker() {
      this.a1();
      at6.t1((at6)this.b);
      return this;
   }

   public final BlockBuilder clearRewardInfo() {
      this.a1();
      at6.u1((at6)this.b);
      return this;
   }

   /**
    * The merge helpers (v1, w1, x1) are separate from the set helpers (y1, z1, B1). How a merged
    * value combines with the current one is decided inside at6.
    */
   public final BlockBuilder mergeRewardInfo(xs6 value) {
      this.a1();
      at6.v1((at6)this.b, value);
      return this;
   }

   public final BlockBuilder mergeSignalProvider(js6 value) {
      this.a1();
      at6.w1((at6)this.b, value);
      return this;
   }

   public final BlockBuilder mergeViewabilityTracker(ms6 value) {
      this.a1();
      at6.x1((at6)this.b, value);
      return this;
   }

   /**
    * The builder overload calls V0() on the sub-builder and stores the result through the same y1
    * helper as the value overload, so both overloads end in the same setter.
    */
   public final BlockBuilder setRewardInfo(ts6 builder) {
      this.a1();
      at6.y1((at6)this.b, (xs6)builder.V0());
      return this;
   }

   public final BlockBuilder setRewardInfo(xs6 value) {
      this.a1();
      at6.y1((at6)this.b, value);
      return this;
   }

   public final BlockBuilder setSignalProvider(is6 builder) {
      this.a1();
      at6.z1((at6)this.b, (js6)builder.V0());
      return this;
   }

   public final BlockBuilder setSignalProvider(js6 value) {
      this.a1();
      at6.z1((at6)this.b, value);
      return this;
   }

   public final BlockBuilder setAdInfo(lv6 value) {
      this.a1();
      at6.A1((at6)this.b, value);
      return this;
   }

   public final BlockBuilder setViewabilityTracker(ls6 builder) {
      this.a1();
      at6.B1((at6)this.b, (ms6)builder.V0());
      return this;
   }

   public final BlockBuilder setViewabilityTracker(ms6 value) {
      this.a1();
      at6.B1((at6)this.b, value);
      return this;
   }
}
