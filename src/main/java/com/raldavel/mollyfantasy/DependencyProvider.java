package com.raldavel.mollyfantasy;

import android.content.Context;

import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.persist.DBOpenHelper;

import org.droidparts.AbstractDependencyProvider;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.persist.sql.AbstractDBOpenHelper;

/**
 * Supplies droidparts' injected dependencies (the database, @InjectDependency fields); named in the
 * manifest as meta-data "droidparts_dependency_provider".
 */
public class DependencyProvider extends AbstractDependencyProvider {

    private final DBOpenHelper dbOpenHelper;
    private ImageFetcher imageFetcher;
    private AreaManager areaManager;

    public DependencyProvider(Context ctx) {
        super(ctx);
        // Made eagerly because the database is needed from the moment the application starts.
        dbOpenHelper = new DBOpenHelper(ctx);
    }

    @Override
    public AbstractDBOpenHelper getDBOpenHelper() {
        return dbOpenHelper;
    }

    public ImageFetcher getImageFetcher() {
        if (imageFetcher == null) {
            // Created on first request and reused afterwards.
            imageFetcher = new ImageFetcher(getContext());
        }
        return imageFetcher;
    }

    /**
     * One shared list of areas, made when the app starts (AppContext) and loaded once.
     */
    public AreaManager getAreaManager() {
        if (areaManager == null) {
            // Created on first request; this provider always hands out the same instance
            // afterwards.
            areaManager = new AreaManager(getContext());
        }
        return areaManager;
    }
}
