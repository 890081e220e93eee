/*
 * Tints surface-coloured backgrounds toward the theme's overlay colour as elevation rises. The
 * constructor reads the enable flag, overlay colour, surface colour and screen density from the
 * context once. applyOverlay changes only colours whose opaque form equals the surface colour.
 * compositeOverlay layers the overlay at the alpha from calculateOverlayAlpha and keeps the
 * background's original alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import app.resources.Attrs;

import colors.ThemeColors;

import graphics.ColorMath;

import theme.ThemeAttributes;

public class ElevationOverlay {

    private final boolean enabled;
	  private final int overlayColor;
	  private final int surfaceColor;
	  private final float density;

    public ElevationOverlay(Context context) {
	     enabled = ThemeAttributes.resolveBoolean(context, Attrs.elevationOverlayEnabled, false);
	     overlayColor = ThemeColors.getColor(context, Attrs.elevationOverlayColor, 0);
	     surfaceColor = ThemeColors.getColor(context, Attrs.colorSurface, 0);
	     density = context.getResources().getDisplayMetrics().density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean isSurfaceColor(int backgroundColor) {
        // Alpha is forced to 255 so that a translucent background in the surface colour still
        // matches the opaque theme value.
        return ColorMath.withAlpha(backgroundColor, 255) == surfaceColor;
    }

    public int applyOverlay(int backgroundColor, float elevation) {
        if (enabled && isSurfaceColor(backgroundColor)) {
            backgroundColor = compositeOverlay(backgroundColor, elevation);
        }
        return backgroundColor;
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        float alpha = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        int colorWithOpacity = ColorMath.withAlpha(backgroundColor, 255);
        int compositeColor = ThemeColors.layer(colorWithOpacity, overlayColor, alpha);
        return ColorMath.withAlpha(compositeColor, backgroundAlpha);
    }

    // Grows logarithmically with the elevation in dp, capped at 1.
    public float calculateOverlayAlpha(float elevation) {
	    if (density <= 0 || elevation <= 0) {
          return 0;
      }
	    // Dividing by density turns pixels into dp. Example: 8 dp gives 4.5 * ln 9 + 2 ≈ 11.9, so
	    // the alpha is about 0.119.
	    float ratio = MODEL_COEFFICIENT * (float) Math.log1p(elevation / density) + MODEL_BIAS;
	    return Math.min(ratio / DISPLAY_PERCENT, 1);
    }

    private static final float MODEL_COEFFICIENT = 4.5f;
	  private static final float MODEL_BIAS = 2f;
	  private static final float DISPLAY_PERCENT = 100f;
}
