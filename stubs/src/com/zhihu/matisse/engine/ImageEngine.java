// Stand-in for the picker library's ImageEngine: the thumbnail loader the picker is given. The
// stand-in picker shows no thumbnails itself, so the engine declares nothing.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
