/*
 * Fans each zzr callback out through the dispatch method inherited from ListenerSet, built from
 * the Set passed to the constructor. Each of the six methods wraps the same zzr call in a
 * ListenerAction whose invoke casts each object to zzr and repeats the call on it. All six are
 * synchronized on this dispatcher, so two of them never run at the same time on one instance.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.Set;

public final class OverlayEventDispatcher extends ListenerSet implements zzr {
    public OverlayEventDispatcher(Set set) {
        super(set);
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdH() {
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdH();
            }
        });
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdk() {
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdk();
            }
        });
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdq() {
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdq();
            }
        });
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdr() {
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdr();
            }
        });
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdt() {
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdt();
            }
        });
    }

    @Override // com.google.android.gms.ads.internal.overlay.zzr
    public final synchronized void zzdu(final int i) {
        // i is final so the anonymous action can capture it and pass the same value to every
        // object it is invoked with.
        dispatch(new ListenerAction() {
            @Override
            public final void invoke(Object obj) {
                ((zzr) obj).zzdu(i);
            }
        });
    }

    /**
     * The int argument is ignored; the result matches the one-argument constructor.
     */
    public OverlayEventDispatcher(Set set, int i) {
        super(set);
    }
}
