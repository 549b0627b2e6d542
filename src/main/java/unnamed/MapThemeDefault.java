/*
 * One shared static slot holding the default map theme image.
 */
package unnamed;

/**
 * Holds the default map theme image, picked by WorldMapZoom.selectMapTheme.
 */
public class MapThemeDefault {
	static Entry entry;
}
