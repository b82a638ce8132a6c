/*
 * Holds the main repository passed in at construction; the constructor rejects a null repository.
 */
package app.viewmodel2;

import app.repository.MainRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {

    public final MainRepository mainRepository;

    public MainViewModel(MainRepository mainRepository) {
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.mainRepository = mainRepository;
    }

}
