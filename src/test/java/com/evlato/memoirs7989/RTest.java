/*
 * Reads every field of R's nested classes by reflection and asserts that each id is unique with
 * top byte 0x7f, that each nested class uses one type byte, and that exactly eight type bytes
 * exist.
 */
package com.evlato.memoirs7989;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueInTheAppPackageWithOneTypeBytePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> classTypes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // For an id like 0x7f030001, the second byte, 0x03, is the type byte.
                classTypes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName(), 1, classTypes.size());
            // addAll returns false only when this class's single byte already belongs to another
            // class.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(classTypes));
        }
        // Each class adds one new byte, so this also fixes the nested-class count at eight.
        assertEquals(8, typeBytes.size());
    }
}
