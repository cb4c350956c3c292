/*
 * Converts colors between packed ARGB, CIE XYZ and the CAM16 appearance model, whose attributes
 * are hue, chroma, lightness J, brightness Q, colorfulness M and saturation s, plus the CAM16-UCS
 * coordinates J*, a* and b*. fromArgb gamma-expands the channels through ColorConverter, turns
 * linear sRGB into XYZ and runs fromXyzWithViewingConditions under ViewingConditions.DEFAULT.
 * fromJab builds a color from UCS coordinates instead. toArgb runs the inverse model back to XYZ
 * and hands the result to ColorConverter.xyzToColor. Every field is final, but toArgb writes into
 * the instance's xyzBuffer array, so two threads calling toArgb on one instance share that array.
 */
package ir.tapsell.plus;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CamColor {
   /**
    * Hue is stored in degrees. Lightness is J, where the viewing conditions' white gives 100.
    * jStar, aStar and bStar are the UCS coordinates derived from J, hue and colorfulness.
    */
   public final double aStar;
   public final double bStar;
   public final double brightness;
   public final double chroma;
   public final double colorfulness;
   public final double hue;
   public final double jStar;
   public final double lightness;
   public final double saturation;
   /**
    * Scratch output for toArgb, overwritten on every call.
    */
   public final double[] xyzBuffer = new double[3];

   // Converts XYZ to the cone response space used for chromatic adaptation.
   public static final double[][] CAT16_MATRIX = new double[][]{
           {0.401288, 0.650173, -0.051461},
           {-0.250268, 1.204414, 0.045854},
           {-0.002079, 0.048952, 0.953127}
   };
   // Converts cone responses back to XYZ.
   public static final double[][] CAT16_INVERSE_MATRIX = new double[][]{
           {1.8620678, -1.0112547, 0.14918678},
           {0.38752654, 0.62144744, -0.00897398},
           {-0.0158415, -0.03412294, 1.0499644}
   };

   /**
    * Takes its arguments in a different order from the field declarations: J is the third argument
    * and Q the fourth. No values are checked.
    */
   public CamColor(double hue, double chroma, double lightness, double brightness, double colorfulness, double saturation, double jStar, double astar, double bstar) {
      this.hue = hue;
      this.chroma = chroma;
      this.lightness = lightness;
      this.brightness = brightness;
      this.colorfulness = colorfulness;
      this.saturation = saturation;
      this.jStar = jStar;
      this.aStar = astar;
      this.bStar = bstar;
   }

   public static CamColor fromArgb(int argb) {
      // Masking before shifting keeps each channel in 0..255 even when the alpha byte makes argb
      // negative, and alpha itself is ignored. For example, 0xFF336699 gives red 51, green 102 and
      // blue 153.
      double red = ColorConverter.gammaExpandChannel(((0xff0000 & argb) >> 16));
      double green = ColorConverter.gammaExpandChannel(((0xff00 & argb) >> 8));
      double blue = ColorConverter.gammaExpandChannel((0xff & argb));
      // Linear sRGB to XYZ.
      double rX = 0.41233895 * red + 0.35762064 * green + 0.18051042 * blue;
      // The Y row uses the Rec. 709 luminance weights, so Y is the relative luminance of the
      // linear color.
      double gY = 0.2126 * red + 0.7152 * green + 0.0722 * blue;
      double bZ = 0.01932141 * red + 0.11916382 * green + 0.95034478 * blue;

      return fromXyzWithViewingConditions(rX, gY, bZ, ViewingConditions.DEFAULT);
   }

   public static CamColor fromJab(double jStar, double astar, double bstar) {
      return fromJabWithViewingConditions(jStar, astar, bstar, ViewingConditions.DEFAULT);
   }

   public static CamColor fromJabWithViewingConditions(double jStar, double aStar, double bStar, ViewingConditions viewingConditions) {
      double castar = Math.hypot(aStar, bStar);
      // Inverts the UCS colorfulness compression M' = ln(1 + 0.0228·M)/0.0228: expm1 recovers M,
      // and dividing by flRoot turns colorfulness back into chroma.
      double chroma = (Math.expm1(castar * 0.0228) / 0.0228) / viewingConditions.flRoot;
      // The constant is 180/π. Negative angles are wrapped so that hue falls in [0, 360).
      double hue = Math.atan2(bStar, aStar) * 57.29577951308232;
      if (hue < 0.0) {
         hue += 360.0;
      }

      double j = jStar / (1.0 - (jStar - 100.0) * 0.007);

      double brightness = Math.sqrt(j / 100.0) * (4.0 / viewingConditions.c) * (viewingConditions.aW + 4.0) * viewingConditions.flRoot;
      double colorfulness = chroma * viewingConditions.flRoot;
      // Here chroma/√(J/100) is the alpha of the forward model. A J* of 0 makes j zero, so this
      // term divides by zero.
      double saturation = 50.0 * Math.sqrt(chroma / Math.sqrt(j / 100.0) * viewingConditions.c / (viewingConditions.aW + 4.0));

      // J*, a* and b* are recomputed from the derived lightness, hue and colorfulness.
      double hueRadians = Math.toRadians(hue);
      double M = Math.log1p(colorfulness * 0.0228) * 43.859649122807014;
      double newAStar = Math.cos(hueRadians) * M;
      double newBStar = Math.sin(hueRadians) * M;

      return new CamColor(hue, chroma, j, brightness, colorfulness, saturation, 1.7000000000000002 * j / (j * 0.007 + 1.0), newAStar, newBStar);
   }

   public static CamColor fromXyzWithViewingConditions(double x, double y, double z, ViewingConditions viewingConditions) {
      // Adapts XYZ into CAT16 cone space, one matrix row per channel.
      double rT = x * CAT16_MATRIX[0][0] + y * CAT16_MATRIX[0][1] + z * CAT16_MATRIX[0][2];
      double gT = x * CAT16_MATRIX[1][0] + y * CAT16_MATRIX[1][1] + z * CAT16_MATRIX[1][2];
      double bT = x * CAT16_MATRIX[2][0] + y * CAT16_MATRIX[2][1] + z * CAT16_MATRIX[2][2];

      // rgbD holds the per-channel degree-of-adaptation gains for the viewing conditions' white.
      double rD = viewingConditions.rgbD[0] * rT;
      double gD = viewingConditions.rgbD[1] * gT;
      double bD = viewingConditions.rgbD[2] * bT;

      double rAF = Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
      double gAF = Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
      double bAF = Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);

      // The response 400·F/(F + 27.13) saturates, so each adapted response stays below 400 in
      // magnitude.
      double rAD = Math.signum(rD) * 400.0 * rAF / (rAF + 27.13);
      double gAD = Math.signum(gD) * 400.0 * gAF / (gAF + 27.13);
      double bAD = Math.signum(bD) * 400.0 * bAF / (bAF + 27.13);

      // a and b are the red–green and yellow–blue opponent axes, and their angle gives the hue.
      double a = (11.0 * rAD + -12.0 * gAD + bAD) / 11.0;
      double b = (rAD + gAD - 2.0 * bAD) / 9.0;

      // u enters the denominator of t below. p2 is the achromatic response before it is scaled by
      // nbb.
      double u = (20.0 * rAD + 20.0 * gAD + 21.0 * bAD) / 20.0;
      double p2 = (40.0 * rAD + 20.0 * gAD + bAD) / 20.0;

      double atan2 = Math.atan2(b, a);
      double atanDegrees = Math.toDegrees(atan2);
      // atan2 returns angles in [−180, 180] degrees, so only the first branch normally changes the
      // value.
      double hue = atanDegrees < 0.0 ? atanDegrees + 360.0 : atanDegrees >= 360.0 ? atanDegrees - 360.0 : atanDegrees;

      double hueRadians = Math.toRadians(hue);

      // This is the sample's achromatic response A. It is not viewingConditions.aW, which is the
      // white's A. A sample whose A equals the white's gets j = 100.
      double aW = p2 * viewingConditions.nbb;
      double j = 100.0 * Math.pow(aW / viewingConditions.aW, viewingConditions.c * viewingConditions.z);

      // Brightness Q scales √(J/100) by the white's achromatic response and the luminance
      // adaptation factor flRoot.
      double qw = (viewingConditions.aW + 4.0) * (Math.sqrt(j / 100.0) * (4.0 / viewingConditions.c)) * viewingConditions.flRoot;

      // Adding 360 degrees shifts the angle below by 2π, so eHue is unchanged. This keeps it equal
      // to the inverse path, which uses hue directly.
      double huePrime = hue < 20.14 ? hue + 360.0 : hue;
      double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
      double p1 = 50000.0 / 13.0 * eHue * viewingConditions.nc * viewingConditions.ncb;
      // t grows with the opponent magnitude hypot(a, b), and u damps it for bright stimuli.
      double t = p1 * Math.hypot(a, b) / (u + 0.305);

      // alpha is the chroma-per-√(J/100) term that toXyzWithViewingConditions inverts first.
      double alpha = Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73);

      double chroma = alpha * Math.sqrt(j / 100.0);
      double colorfulness = chroma * viewingConditions.flRoot;
      double saturation = 50.0 * Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aW + 4.0));

      double jStar = (1.7000000000000002 * j) / (1.0 + 0.007 * j);
      double M = Math.log1p(0.0228 * colorfulness) * 43.859649122807014;
      double aStar = M * Math.cos(hueRadians);
      double bStar = M * Math.sin(hueRadians);

      return new CamColor(hue, chroma, j, qw, colorfulness, saturation, jStar, aStar, bStar);
   }

   public final double getJStar() {
      return jStar;
   }

   public final double getAStar() {
      return aStar;
   }

   public final double getBStar() {
      return bStar;
   }

   public final int toArgb() {
      // Passing xyzBuffer reuses the instance's array instead of allocating a new one on each
      // call.
      double[] xyz = toXyzWithViewingConditions(ViewingConditions.DEFAULT, xyzBuffer);

      return ColorConverter.xyzToColor(xyz[0], xyz[1], xyz[2]);
   }

   // Fills the given buffer with the XYZ values, or returns a new array when the buffer is null.
   public final double[] toXyzWithViewingConditions(ViewingConditions viewingConditions, double[] xyzBuffer) {
      // Chroma or lightness of zero forces alpha to 0, which keeps 0/0 out of the computation. A
      // zero t then gives zero gamma and an achromatic result.
      double alpha = (chroma == 0.0 || lightness == 0.0) ? 0.0 : (chroma / Math.sqrt(lightness / 100.0));
      // Undoes alpha = t^0.9 · (1.64 − 0.29^n)^0.73 from the forward path.
      double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.0 / 0.9);
      double hRad = Math.toRadians(hue);
      double eHue = 0.25 * (Math.cos(hRad + 2.0) + 3.8);
      // Inverts j = 100·(A/Aw)^(c·z) to recover the achromatic response A.
      double aW = viewingConditions.aW * Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
      double p1 = eHue * (50000.0 / 13.0) * viewingConditions.nc * viewingConditions.ncb;
      double p2 = aW / viewingConditions.nbb;

      double hSin = Math.sin(hRad);
      double hCos = Math.cos(hRad);

      // Solves the forward equations for t and hue together to get the opponent magnitude gamma,
      // which is then split into a and b along the hue angle.
      double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * hCos + 108.0 * t * hSin);
      double a = gamma * hCos;
      double b = gamma * hSin;
      double rA = (460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0;
      double gA = (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0;
      double bA = (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0;

      // Inverts the 400·F/(F + 27.13) compression. A response beyond 400 in magnitude makes the
      // base negative, and max clamps it to 0.
      double rCBase = Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
      double rC = Math.signum(rA) * (100.0 / viewingConditions.fl) * Math.pow(rCBase, 1.0 / 0.42);
      double gCBase = Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
      double gC = Math.signum(gA) * (100.0 / viewingConditions.fl) * Math.pow(gCBase, 1.0 / 0.42);
      double bCBase = Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
      double bC = Math.signum(bA) * (100.0 / viewingConditions.fl) * Math.pow(bCBase, 1.0 / 0.42);

      // Removes the degree-of-adaptation gains before the inverse CAT16 matrix.
      double rF = rC / viewingConditions.rgbD[0];
      double gF = gC / viewingConditions.rgbD[1];
      double bF = bC / viewingConditions.rgbD[2];

      double x = CAT16_INVERSE_MATRIX[0][0] * rF + CAT16_INVERSE_MATRIX[0][1] * gF + CAT16_INVERSE_MATRIX[0][2] * bF;
      double y = CAT16_INVERSE_MATRIX[1][0] * rF + CAT16_INVERSE_MATRIX[1][1] * gF + CAT16_INVERSE_MATRIX[1][2] * bF;
      double z = CAT16_INVERSE_MATRIX[2][0] * rF + CAT16_INVERSE_MATRIX[2][1] * gF + CAT16_INVERSE_MATRIX[2][2] * bF;

      // With a buffer, the result is written into it and the same array is returned. With null, a
      // fresh array is allocated.
      if (xyzBuffer != null) {
         xyzBuffer[0] = x;
         xyzBuffer[1] = y;
         xyzBuffer[2] = z;

         return xyzBuffer;
      }

      return new double[]{x, y, z};
   }

   public final double getBrightness() {
      return brightness;
   }

   public final double getChroma() {
      return chroma;
   }

   public final double getColorfulness() {
      return colorfulness;
   }

   public final double getHue() {
      return hue;
   }

   public final double getLightness() {
      return lightness;
   }

   public final double getSaturation() {
      return saturation;
   }
}
