/*
 * Checks by reflection that each static int id in R's nested classes has top byte 0x7f, occurs
 * once overall, and shares one type byte per class, unique across classes.
 */
package com.garmedor.education30874;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInThePackageWithOneTypePerClassAndNoDuplicate() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                // A null receiver reads a static field; a non-static or non-int field throws.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " given twice", ids.add(id));
                if (type == null) {
                    // The first field fixes the class's type, e.g. 0x7f020001 gives 0x02; a
                    // fieldless class registers nothing.
                    type = (id >> 16) & 0xff;
                    String other = types.put(type, kind.getSimpleName());
                    assertTrue(name + " shares its type with " + other, other == null);
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
            }
        }
    }
}
