/*
 * Bottom sheet that lists filters and opens a filter's detail screen when one is tapped. A
 * fragment-scoped FilterViewModel supplies the list as LiveData, and onViewCreated feeds it into
 * the FilterAdapter; the adapter reports taps back through onFilterClick. onCreateView must run
 * before onViewCreated, since it sets the binding that onViewCreated reads.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterAdapter;
import app.databinding.FragmentFilterBinding;
import app.viewmodel2.FilterViewModel;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.List;

public final class FilterBottomSheetFragment
  extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
  implements FilterAdapter.FilterClickListener
{
  /**
   * The owner chain scopes the view model to this fragment's own ViewModelStore; the view model is
   * created on the first getValue call.
   */
  public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FilterViewModel.class), new ViewModelStoreLambda(new FragmentOwnerLambda(this)), null);
  public FragmentFilterBinding binding;
  /**
   * Built with this fragment as its click listener, so item taps arrive in onFilterClick.
   */
  public final FilterAdapter adapter = new FilterAdapter(this);
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Applies the bottom sheet dialog style before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    FragmentFilterBinding filterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false, null);
    binding = filterBinding;
    return filterBinding.getRoot();
  }
  
  public void onFilterClick(Filter filter)
  {
    // Dismisses first, then navigates. The filter goes under the key "filter", the same key that
    // FilterDetailFragmentArgs.fromBundle reads.
    dismiss();
    NavController controller = NavHostFragment.findNavController(this);
    Bundle bundle = new Bundle();
    if (Parcelable.class.isAssignableFrom(Filter.class))
    {
      bundle.putParcelable("filter", filter);
    }
    else
    {
      if (!Serializable.class.isAssignableFrom(Filter.class))
      {
        StringBuilder builder = new StringBuilder();
        builder.append(Filter.class.getName());
        builder.append(" must implement Parcelable or Serializable or must be an Enum.");
        throw new UnsupportedOperationException(builder.toString());
      }
      bundle.putSerializable("filter", (Serializable)(Object)filter);
    }
    controller.navigate(R.id.action_mainFragment_to_filterDetailFragment, bundle, null, null);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    RecyclerView recycler = binding.recyclerBinding.recyclerView;
    recycler.setAdapter(adapter);
    ((FilterViewModel)viewModel.getValue()).filters.observe(this, new Observer()
    {
      public final void onChanged(Object value)
      {
        List list = (List)value;
        // Each emission replaces the adapter's whole list.
        adapter.submitList(list);
      }
    });
  }
}
