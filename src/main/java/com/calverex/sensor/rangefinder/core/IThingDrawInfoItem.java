/*
 * Declares an item drawn on a Canvas in two passes, draw and drawOverlay. Its geometry is set
 * through setBounds and setRadius and read back as anchor, centre, origin, size, scale and
 * rotation. State flags cover selection, focus, expansion, visibility and enabled, along with
 * alpha and title. A ThingDrawInfo supplies its data, and getPen returns its IThingDrawPen.
 */
package com.calverex.sensor.rangefinder.core;

import android.graphics.Canvas;
import android.graphics.PointF;

import unnamed.ThingDrawInfo;

public interface IThingDrawInfoItem {
    void draw(Canvas canvas);

    void drawOverlay(Canvas canvas);

    boolean isClosed();

    void reset();

    void setAlpha(float alpha);

    void setBounds(float left, float top, float width, float height);

    void setDrawInfo(ThingDrawInfo drawInfo);

    void setEnabled(boolean enabled);

    void setRadius(float radius);

    void setSelected(boolean selected);

    void setTitle(String title);

    void setVisible(boolean visible);

    PointF getAnchor();

    PointF getCenter();

    int getColor();

    float getRadius();

    float getAlpha();

    float getScale();

    IThingDrawPen getPen();

    String getTitle();

    boolean isHidden();

    boolean isExpanded();

    boolean isFocused();

    int getIndex();

    float getWidth();

    float getHeight();

    PointF getOrigin();

    float getRotation();

    void select();

    void invalidate();
}
