package com.raldavel.mollyfantasy.hepler;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the picture picker. The picker in use asks its engine for nothing,
 * so the class holds no members.
 */
public class MatisseGlideEngine implements ImageEngine {
}
