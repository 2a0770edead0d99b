package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.bj.TileParams;
import com.google.android.m4b.maps.model.FeatureId;
import com.google.android.m4b.maps.texture.GlColors;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.view.ViewState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Layer source for stenciling the polygons of a set of features.
 */
final class StencilShapes implements LayerSource {
  private final Set<? extends FeatureId> shapes;

  /**
   * Initialize with a set of features whose polygons form the stencil shape. The set is copied,
   * so the original set may be safely reused or modified.
   * @param shapes A set of features whose polygons are used for the stencil shape.
   */
  public StencilShapes(Set<FeatureId.CellKey> shapes) {
    this.shapes = Collections.unmodifiableSet(new HashSet<FeatureId.CellKey>(shapes));
  }

  @Override
  public Set<? extends FeatureId> getFeatureIds() {
    return shapes;
  }

  @Override
  public void beginRender(
      RenderContext rc, ViewState state, LayerInstance layer,
      TileParams params) {
    GL10 gl = rc.getGL();
    // Only the UNDERGROUND_STENCIL layer sets stencil state; for other layer types, such as
    // DROP_SHADOWS_OUTER, both hooks do nothing.
    if (layer.getLayer().getType() == Layer.Type.UNDERGROUND_STENCIL) {
      rc.beginStencil();

      // Mark every covered pixel in the top bit of the stencil buffer.
      gl.glStencilOp(GL10.GL_REPLACE, GL10.GL_REPLACE, GL10.GL_REPLACE);
      gl.glStencilFunc(GL10.GL_ALWAYS, 0xFF, 0x80);
      // The write mask limits stencil writes to the top bit, so the lower seven bits keep their
      // values.
      gl.glStencilMask(0x80);

      // The shapes are drawn with one fixed color set here.
      gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
      GlColors.setColor(gl, 0xFF606060);
    }
  }

  @Override
  public void endRender(RenderContext rc, LayerInstance layer) {
    if (layer.getLayer().getType() == Layer.Type.UNDERGROUND_STENCIL) {
    	// endStencil runs only for the layer type that called beginStencil, keeping the two
    	// paired.
    	rc.endStencil();
    }
  }

  @Override
  public int compareTo(Object another) {
    // All instances compare as equal, so this source imposes no order.
    return 0;
  }
}
