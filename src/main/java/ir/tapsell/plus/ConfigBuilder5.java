/*
 * Wraps a BannerSize2 message in a fluent builder. The four RangeInfo getters read the wrapped
 * instance directly. Each mutator calls ensureMutable, changes the instance through a static
 * BannerSize2 helper, and returns this so calls can chain.
 */
package ir.tapsell.plus;

public final class ConfigBuilder5 extends AbstractBuilder2<BannerSize2, ConfigBuilder5> implements RangeInfo {
   @Override
   public final int getStartIndex() {
      return ((BannerSize2) this.instance).getStartIndex();
   }

   @Override
   public final int getEndIndex() {
      return ((BannerSize2) this.instance).getEndIndex();
   }

   @Override
   public final boolean hasStart() {
      return ((BannerSize2) this.instance).hasStart();
   }

   @Override
   public final boolean hasEnd() {
      return ((BannerSize2) this.instance).hasEnd();
   }

   public final ConfigBuilder5 clearFirstFlag() {
      // Every mutator calls ensureMutable before it writes; keep that order in any setter added
      // here.
      ensureMutable();
      // Goes by BannerSize2.clearWidth; the method name does not say which field is cleared.
      BannerSize2.clearWidth((BannerSize2) this.instance);
      return this;
   }

   public final ConfigBuilder5 clearSecondFlag() {
      ensureMutable();
      // Clears the height through BannerSize2.clearHeight.
      BannerSize2.clearHeight((BannerSize2) this.instance);
      return this;
   }

   public final ConfigBuilder5 setFirstValue(int value) {
      ensureMutable();
      BannerSize2.setWidth((BannerSize2) this.instance, value);
      return this;
   }

   public final ConfigBuilder5 setSecondValue(int value) {
      ensureMutable();
      BannerSize2.setHeight((BannerSize2) this.instance, value);
      return this;
   }

   public ConfigBuilder5(MessageBase message) {
      super(message);
   }
}
