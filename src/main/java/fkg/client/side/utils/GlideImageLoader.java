package fkg.client.side.utils;

/**
 * Glide图片加载类（Banner）
 * <p>
 * Same loader as GlideDetailtImageLoader, under the name the banners use.
 */
public class GlideImageLoader extends GlideDetailtImageLoader {
}
