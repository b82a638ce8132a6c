package app.viewmodel2;

import app.repository.AppUpdateRepository;
import app.repository.AppUpdateSync;
import app.viewmodel.Resource;

import com.lornelin.kdramaost.data.AppUpdate;

import e.a.l0;

import g.p.b0;

import j.q.b.i_2;

public final class AppUpdateViewModel extends b0 {

    public final AppUpdateRepository appUpdateRepository;

    public final e.a.z1.b<Resource<AppUpdate>> getUpdates() {
        // A fresh sync block is built on every call, so each collector of the returned flow runs
        // its own update check.
        AppUpdateSync block = new AppUpdateSync(appUpdateRepository, null);
        // Runs the update check flow on the IO dispatcher
        return d.d.b.c.a.V(new e.a.z1.k_2<>(block), l0.b_3);
    }

    /**
     * The repository must be non-null; the null check throws before the field is set.
     */
    public AppUpdateViewModel(AppUpdateRepository appUpdateRepository) {
        i_2.e(appUpdateRepository, "appUpdateRepository");
        this.appUpdateRepository = appUpdateRepository;
    }

}
