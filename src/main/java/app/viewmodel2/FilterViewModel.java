package app.viewmodel2;

import androidx.lifecycle.LiveData;

import com.lornelin.kdramaost.data.Filter;

import g.p.b0;
import g.p.t;

import java.util.List;

public final class FilterViewModel extends b0 {

    public final t<List<Filter>> mutableFilters = new t<>();

    public final LiveData<List<Filter>> filters;

    {
        // Callers observe only the read-only view, while this class alone pushes new values
        // through the mutable one.
        filters = mutableFilters;
        // The list is seeded at construction, so observers see the default filters without waiting
        // for any load.
        mutableFilters.j((List<Filter>) Filter.defaultFilters.getValue());
    }

}
