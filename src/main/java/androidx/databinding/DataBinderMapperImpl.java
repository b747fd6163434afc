/*
 * Routes every data-binding lookup through one merged mapper that holds only the project's layout
 * mapper.
 */
package androidx.databinding;

import app.binding.LayoutBinderMapper;

/**
 * The mapper DataBindingUtil creates on first use. It hands every layout to the project's
 * LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutBinderMapper());
    }
}
