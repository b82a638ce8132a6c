package app.viewmodel2;

import app.repository.MainRepository;

import g.p.b0;

import j.q.b.i_2;

public final class MainViewModel extends b0 {

    public final MainRepository mainRepository;

    /**
     * The repository must be non-null; the null check throws before the field is set.
     */
    public MainViewModel(MainRepository mainRepository) {
        i_2.e(mainRepository, "mainRepository");
        this.mainRepository = mainRepository;
    }

}
