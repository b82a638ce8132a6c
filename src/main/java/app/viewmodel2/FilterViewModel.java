/*
 * Holds the filter list for the UI, seeded with the default filters when the view model is built;
 * filters is a read-only view of the same LiveData.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import com.lornelin.kdramaost.data.Filter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class FilterViewModel extends ViewModel {

    public final MutableLiveData<List<Filter>> mutableFilters = new MutableLiveData<>();

    public final LiveData<List<Filter>> filters;

    {
        filters = mutableFilters;
        mutableFilters.setValue(Filter.Companion.getDefaultFilters());
    }

}
