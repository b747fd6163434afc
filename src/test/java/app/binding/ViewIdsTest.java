/*
 * Checks by reflection that every static public field of ViewIds holds the same int as the R.id
 * field of that name. It also checks there are exactly 1027 such fields, so adding or dropping an
 * id without updating the count fails.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.jalrovan.R;
import org.junit.Test;

public class ViewIdsTest {

    /** Every fixed number in ViewIds is the id that aapt gave the same name in org.jalrovan.R. */
    @Test
    public void everyViewIdEqualsTheGeneratedResourceId() throws Exception {
        int count = 0;
        for (Field field : ViewIds.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // getField throws NoSuchFieldException when R.id has no field of this name, which
            // fails the test.
            Field id = R.id.class.getField(field.getName());
            assertEquals(field.getName(), field.getInt(null), id.getInt(null));
            count++;
        }
        assertEquals(1027, count);
    }
}
