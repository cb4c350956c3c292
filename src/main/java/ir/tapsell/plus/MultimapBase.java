/*
 * Base for multimaps that builds its values and asMap views on first request and reuses them
 * afterwards. Equality, hash code and string form all go through the asMap view. The transient
 * fields keep the cached views out of Java serialization. The view builders cast this to
 * MapBackedMultimap, so they require that subclass.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class MultimapBase implements MultimapView
{
    public transient MapKeysView keySetView;
    public transient ValuesView valuesView;
    public transient AsMapView asMapView;

    public MultimapBase() {
    }

    /**
     * Two multimaps are equal when their asMap views are equal, whatever their concrete classes.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultimapView)) {
            return false;
        }
        final MultimapView other = (MultimapView)o;
        return this.asMap().equals(other.asMap());
    }

    /**
     * Hashes the map behind the asMap view; toString below formats that same map.
     */
    @Override
    public final int hashCode() {
        return ((AsMapView)this.asMap()).delegate.hashCode();
    }

    @Override
    public final String toString() {
        return ((AsMapView)this.asMap()).delegate.toString();
    }
    
    /**
     * Creates the values view on the first call and returns the same instance on later calls.
     */
    @Override
    public final Collection values() {
        final ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            final MapBackedMultimap multimap = (MapBackedMultimap)this;
            return this.valuesView = new ValuesView(multimap, 0);
        }
        return valuesView;
    }
    
    @Override
    public final Map asMap() {
        final AsMapView asMapView = this.asMapView;
        if (asMapView == null) {
            final MapBackedMultimap multimap = (MapBackedMultimap)this;
            final Map backingMap = multimap.backingMap;
            AsMapView created;
            // Pick the view variant that preserves the backing map's ordering capabilities.
            if (backingMap instanceof NavigableMap) {
                created = new NavigableAsMapView(multimap, (NavigableMap)backingMap);
            }
            else if (backingMap instanceof SortedMap) {
                created = new SortedAsMapView(multimap, (SortedMap)backingMap);
            }
            else {
                created = new AsMapView(multimap, backingMap);
            }
            this.asMapView = created;
            return created;
        }
        return asMapView;
    }

    public MultimapBase(final int n) {
    }
}
