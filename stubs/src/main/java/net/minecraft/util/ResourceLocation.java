// Stand-in for Minecraft's net.minecraft.util.ResourceLocation: a namespace and a path.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_217935_a;
    protected final String field_217936_b;

    public ResourceLocation(String namespace, String path) {
        // This stub lowercases both parts and checks neither; Minecraft keeps them as given and
        // throws ResourceLocationException for characters it does not allow, such as upper case.
        this.field_217935_a = namespace == null || namespace.isEmpty() ? "minecraft" : namespace.toLowerCase(java.util.Locale.ROOT);
        this.field_217936_b = path.toLowerCase(java.util.Locale.ROOT);
    }

    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    private static String[] split(String location) {
        int i = location.indexOf(':');
        if (i < 0) {
            return new String[] {"minecraft", location};
        }
        return new String[] {location.substring(0, i), location.substring(i + 1)};
    }

    public String func_110623_a() {
        return this.field_217936_b;
    }

    public String func_110624_b() {
        return this.field_217935_a;
    }

    @Override
    public String toString() {
        return this.field_217935_a + ":" + this.field_217936_b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation r = (ResourceLocation) o;
        return this.field_217935_a.equals(r.field_217935_a) && this.field_217936_b.equals(r.field_217936_b);
    }

    @Override
    public int hashCode() {
        return 31 * this.field_217935_a.hashCode() + this.field_217936_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int i = this.field_217936_b.compareTo(o.field_217936_b);
        return i != 0 ? i : this.field_217935_a.compareTo(o.field_217935_a);
    }
}
