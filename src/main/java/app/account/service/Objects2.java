/*
 * Null-aware equality, plus a builder that renders an object as its simple class name followed by
 * named values in braces.
 */
package app.account.service;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import strings.Strings;

public final class Objects2 {

    public static boolean equal(Object obj1, Object obj2) {
        // True for the same reference, including two nulls. A null first argument with a non-null
        // second is false; otherwise obj1.equals(obj2) decides.
        return obj1 == obj2 || !(obj1 == null || !obj1.equals(obj2));
    }

    public static final class ToStringHelper {
        public final List<String> parts;
        public final Object target;

        @RecentlyNonNull
        public ToStringHelper add(@RecentlyNonNull String name, Object value) {
            List<String> list = this.parts;
            String valueOf = String.valueOf(value);
            // Each part is the name, a fixed separator string and String.valueOf(value), so a null
            // value is shown as null.
            name += Strings.get("dQ==") + valueOf;
            list.add(name);
            return this;
        }

        @Override
        @RecentlyNonNull
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.target.getClass().getSimpleName());
            stringBuilder.append('{');
            int size = this.parts.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(this.parts.get(i));
                // The second fixed separator goes only between parts: three parts write it twice,
                // and no parts give SimpleName{}.
                if (i < size - 1) {
                    stringBuilder.append(Strings.get("ZEE="));
                }
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        public ToStringHelper(Object obj) {
            Preconditions.checkNotNull(obj);
            this.target = obj;
            this.parts = new ArrayList<>();
        }
    }
}
