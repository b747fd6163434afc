package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.base.NameViewModel;
import org.jalrovan.R;

public class MainNavigationBindingImpl extends MainNavigationBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 follow the root at 0 and must match the casts in the constructor.
        sViewsWithIds.put(R.id.vgFragmentPlaceholder, 1);
        sViewsWithIds.put(R.id.vBottomNavDivider, 2);
        sViewsWithIds.put(R.id.vgNavigation, 3);
    }

    public long mDirtyFlags = -1L;

    public MainNavigationBindingImpl(p.k.e bindingComponent, View root) {
        // 4 is the root plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainNavigationBindingImpl(p.k.e bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass. The divider at index 2 is passed before the root
        // at index 0.
        super(bindingComponent, root, 0, (View) bindings[2], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[1], (BottomNavigationView) bindings[3]);
        this.root.setTag(null);
        root.setTag(p.k.k.a.dataBinding, this);
        e();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is cast to NameViewModel and otherwise ignored. Every other id returns
        // false.
        if (1 == variableId) {
            // accepted but not bound to any view
            NameViewModel vm = (NameViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
