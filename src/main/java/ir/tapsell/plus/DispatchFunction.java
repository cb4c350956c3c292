/*
 * Packs many unrelated one-argument callbacks into one Kotlin function class. The kind chosen at
 * construction picks a branch in invoke, and receiver is the object that branch acts on. Branches
 * cover printing collection and map elements, handling back presses for several screens, and
 * turning a selected index into a screen type that is redrawn only on change. Others cancel a
 * group of flow sources, complete a future, or run simple predicates over a class, array or
 * collection. Many branches return Unit; the rest return the computed string, value or boolean.
 */
package ir.tapsell.plus;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import ir.lorritor.bourse.ui.CryptoForexFragment;
import ir.lorritor.bourse.ui.CurrencyFragment;
import ir.lorritor.bourse.ui.ETFFragment;
import ir.lorritor.bourse.ui.InboxFragment;
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;
import ir.lorritor.bourse.ui.option.OptionChainFragment;
import ir.lorritor.bourse.ui.signal.FiltersFragment;
import ir.lorritor.bourse.ui.signal.NewSignalFragment;
import ir.lorritor.bourse.ui.social.SocialBestUsersFragment;
import ir.lorritor.bourse.ui.social.SocialLiveFragment;
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment;
import ir.lorritor.broker.ui.BrokerSymbolFragment;
import ir.lorritor.broker.ui.BuySellComponent;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Any kind outside 0 to 27 falls to the default branch, which treats receiver as an element
 * renderer.
 */
public final class DispatchFunction extends Lambda implements Function1 {
    /**
     * Fixed branch selector; receiver must have the type that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object receiver;

    public DispatchFunction(Object obj, int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseCollection collection = (BaseCollection) this.receiver;
                // Identity check, so a collection that holds itself prints as a placeholder
                // instead of recursing into its own text.
                if (obj == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Rejects a null argument before it reaches the map formatter; the other branches
                // that call checkNotNullParameter do the same.
                Intrinsics.checkNotNullParameter(entry, "it");
                return BaseMap.entryToString((BaseMap) this.receiver, entry);
            case 2:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                BrokerSymbolFragment brokerSymbolFragment = (BrokerSymbolFragment) this.receiver;
                // While a buy/sell panel is attached, back only asks it to close; otherwise the
                // press is forwarded to the activity.
                if (brokerSymbolFragment.buySellComponent != null) {
                    BuySellComponent buySellComponent = brokerSymbolFragment.buySellComponent;
                    if (buySellComponent != null) {
                        buySellComponent.notifyClose();
                    }
                } else {
                    // Disabling this callback first makes the activity dispatcher pass the press
                    // to the next handler instead of back into this one; it is re-enabled
                    // afterwards so later presses reach this fragment again.
                    onBackPressedCallback.setEnabled(false);
                    brokerSymbolFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    onBackPressedCallback.setEnabled(true);
                }
                return Unit.INSTANCE;
            case 3:
                // The same cause is passed to every source's cancel.
                Throwable cause = (Throwable) obj;
                FlowSource[] sources = (FlowSource[]) this.receiver;
                int length = sources.length;
                int i = 0;
                Throwable firstError = null;
                // Cancels every source even after a failure: the first error is kept, later ones
                // are attached to it as suppressed, and it is rethrown once all sources are done.
                while (i < length) {
                    FlowSource source = sources[i];
                    i++;
                    try {
                        FlowSourceUtils.cancel(source, cause);
                    } catch (Throwable error) {
                        if (firstError == null) {
                            firstError = error;
                        } else {
                            ExceptionUtils.addSuppressed(firstError, error);
                        }
                    }
                }
                if (firstError == null) {
                    return Unit.INSTANCE;
                }
                // sneakyThrow throws by itself; the throw keyword only satisfies definite-return
                // rules and lets checked throwables escape undeclared.
                throw sneakyThrow(firstError);
            case 4:
                OnBackPressedCallback onBackPressedCallback2 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback2, "$this$addCallback");
                CreateFilterModelFragment createFilterModelFragment = (CreateFilterModelFragment) this.receiver;
                createFilterModelFragment.onBack(onBackPressedCallback2);
                return Unit.INSTANCE;
            case 5:
                // Index 0 gives type 5 and index 1 gives type 4; any other index gives 0.
                int i2 = 0;
                switch (((Number) obj).intValue()) {
                    case 0:
                        i2 = 5;
                        break;
                    case 1:
                        i2 = 4;
                        break;
                }
                CryptoForexFragment cryptoForexFragment = (CryptoForexFragment) this.receiver;
                // Redraws only when the type changes, so selecting the current index again does
                // nothing.
                if (i2 != cryptoForexFragment.type) {
                    cryptoForexFragment.type = i2;
                    cryptoForexFragment.showCurrencies();
                }
                return Unit.INSTANCE;
            case 6:
                int intValue = ((Number) obj).intValue();
                int i3 = 0;
                // Index 0 gives type 6, 1 gives 0, 2 gives 1, 3 gives 2 and 4 gives 3; any other
                // index gives 0. For example, index 3 sets type 2.
                switch (intValue) {
                    case 0:
                        i3 = 6;
                        break;
                    case 1:
                        break;
                    case 2:
                        i3 = 1;
                        break;
                    case 3:
                        i3 = 2;
                        break;
                    case 4:
                        i3 = 3;
                        break;
                }
                CurrencyFragment currencyFragment = (CurrencyFragment) this.receiver;
                if (i3 != currencyFragment.type) {
                    currencyFragment.type = i3;
                    currencyFragment.showCurrencies();
                }
                return Unit.INSTANCE;
            case 7:
                int intValue2 = ((Number) obj).intValue();
                // Splits the index into a row of five (i4) and a position in that row (i5), then
                // looks up the type. For example, 7 gives row 1, position 2 and type 9.
                int i4 = intValue2 / 5;
                int i5 = intValue2 % 5;
                // The initial 3 is the result for index 0, the only path that leaves it untouched.
                int i6 = 3;
                switch (i4) {
                    case 0:
                        if (i5 != 0) {
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            i6 = 0;
                                            break;
                                        } else {
                                            i6 = 1;
                                            break;
                                        }
                                    } else {
                                        i6 = 15;
                                        break;
                                    }
                                } else {
                                    i6 = 6;
                                    break;
                                }
                            } else {
                                i6 = 2;
                                break;
                            }
                        }
                        break;
                    // Every path in each row ends in break, so rows never fall through into the
                    // next. A negative index yields a negative remainder or row and maps to 0; for
                    // example, -3 gives row 0, position -3.
                    case 1:
                        if (i5 != 0) {
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            i6 = 0;
                                            break;
                                        } else {
                                            i6 = 4;
                                            break;
                                        }
                                    } else {
                                        i6 = 18;
                                        break;
                                    }
                                } else {
                                    i6 = 9;
                                    break;
                                }
                            } else {
                                i6 = 13;
                                break;
                            }
                        } else {
                            i6 = 8;
                            break;
                        }
                    case 2:
                        if (i5 != 0) {
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            i6 = 0;
                                            break;
                                        } else {
                                            i6 = 11;
                                            break;
                                        }
                                    } else {
                                        i6 = 23;
                                        break;
                                    }
                                } else {
                                    i6 = 22;
                                    break;
                                }
                            } else {
                                i6 = 12;
                                break;
                            }
                        } else {
                            i6 = 25;
                            break;
                        }
                    case 3:
                        if (i5 != 0) {
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            i6 = 0;
                                            break;
                                        } else {
                                            i6 = 16;
                                            break;
                                        }
                                    } else {
                                        i6 = 19;
                                        break;
                                    }
                                } else {
                                    i6 = 14;
                                    break;
                                }
                            } else {
                                i6 = 17;
                                break;
                            }
                        } else {
                            i6 = 10;
                            break;
                        }
                    case 4:
                        if (i5 != 0) {
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 != 3) {
                                        if (i5 != 4) {
                                            i6 = 0;
                                            break;
                                        } else {
                                            i6 = 21;
                                            break;
                                        }
                                    } else {
                                        i6 = 20;
                                        break;
                                    }
                                } else {
                                    i6 = 24;
                                    break;
                                }
                            } else {
                                i6 = 7;
                                break;
                            }
                        } else {
                            i6 = 5;
                            break;
                        }
                    // Rows beyond 4, that is index 25 or more, give 0.
                    default:
                        i6 = 0;
                        break;
                }
                ETFFragment eTFFragment = (ETFFragment) this.receiver;
                // Same change-only redraw as in the other type branches.
                if (i6 != eTFFragment.type) {
                    eTFFragment.type = i6;
                    eTFFragment.showETF();
                }
                return Unit.INSTANCE;
            case 8:
                OnBackPressedCallback onBackPressedCallback3 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback3, "$this$addCallback");
                FiltersFragment filtersFragment = (FiltersFragment) this.receiver;
                // 8 is View.GONE: while the filter list is hidden, back reopens the filters dialog
                // instead of leaving; otherwise it pops this screen off the navigation stack.
                if (filtersFragment.getBinding().scrollFilters.getVisibility() == 8) {
                    filtersFragment.showFiltersDialog();
                } else {
                    FragmentKt.findNavController(filtersFragment).popBackStack();
                }
                return Unit.INSTANCE;
            case 9:
                PathEntry pathEntry = (PathEntry) obj;
                Intrinsics.checkNotNullParameter(pathEntry, "it");
                // Hands each path entry to the visitor with the fixed label "listRecursively" and
                // returns the visitor's result.
                return ((PathVisitor) this.receiver).onPathResult(pathEntry, "listRecursively");
            case 10:
                ((Number) obj).intValue();
                return ((FundamentalCards) this.receiver).compareColor;
            case 11:
                // Boxes the number as a Double for the formatter and casts the formatter's result
                // to String.
                Double value = Double.valueOf(((Number) obj).doubleValue());
                FundamentalFormatter fundamentalFormatter = (FundamentalFormatter) this.receiver;
                return (String) fundamentalFormatter.invoke(value);
            case 12:
                Throwable failure = (Throwable) obj;
                // A null throwable means success, so the future completes with Unit; otherwise it
                // fails with that throwable.
                if (failure == null) {
                    FutureCompletion.complete((CompletableFuture) this.receiver, Unit.INSTANCE);
                } else {
                    FutureFailure.completeExceptionally((CompletableFuture) this.receiver, failure);
                }
                return Unit.INSTANCE;
            case 13:
                OnBackPressedCallback onBackPressedCallback4 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback4, "$this$addCallback");
                InboxFragment inboxFragment = (InboxFragment) this.receiver;
                // 0 is View.VISIBLE: back first hides the full-screen photo and clears its image.
                // Only when the photo is already hidden is the press forwarded to the activity,
                // using the same disable-and-re-enable step as the broker branch.
                if (inboxFragment.getBinding().relativeFull.getVisibility() == 0) {
                    inboxFragment.getBinding().relativeFull.setVisibility(8);
                    inboxFragment.getBinding().photoView.setImageDrawable(null);
                    inboxFragment.getBinding().photoView.setImageResource(0);
                } else {
                    onBackPressedCallback4.setEnabled(false);
                    inboxFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    onBackPressedCallback4.setEnabled(true);
                }
                return Unit.INSTANCE;
            case 14:
                // Returns the regex group at the given index, as the collection reports it.
                return ((RegexGroupCollection) this.receiver).get(((Number) obj).intValue());
            case 15:
                int intValue3 = ((Number) obj).intValue();
                // Index 1 selects signal type 0; every other index, including 0, selects 1.
                int i7 = intValue3 != 0 && intValue3 == 1 ? 0 : 1;
                NewSignalFragment newSignalFragment = (NewSignalFragment) this.receiver;
                newSignalFragment.selectedSignalType = i7;
                newSignalFragment.setSignalType(newSignalFragment.selectedSignalType);
                return Unit.INSTANCE;
            case 16:
                Number number = (Number) obj;
                ((NewStrategyFragment) this.receiver).selectedFilterType = number.intValue();
                NewStrategyFragment newStrategyFragment = (NewStrategyFragment) this.receiver;
                // buyFilterSelected is true only when the chosen index is 1.
                newStrategyFragment.buyFilterSelected = newStrategyFragment.selectedFilterType == 1;
                newStrategyFragment.showConditions();
                return Unit.INSTANCE;
            case 17:
                OnBackPressedCallback onBackPressedCallback5 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback5, "$this$addCallback");
                OptionChainFragment optionChainFragment = (OptionChainFragment) this.receiver;
                // In full screen, back only leaves full screen; otherwise the callback is disabled
                // and the press is forwarded to the activity.
                if (optionChainFragment.isFullscreen) {
                    optionChainFragment.exitFullscreenLandscape();
                } else {
                    onBackPressedCallback5.setEnabled(false);
                    optionChainFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            case 18:
                ((CancellableContinuation) this.receiver).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((Releasable) this.receiver).release();
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument must be non-null but is otherwise ignored; the result is whatever
                // the reload callback returns.
                return ((ReloadCallback) this.receiver).invoke();
            case 21:
                // Boxed result of Class.isInstance, which is false for null.
                return ((Class) this.receiver).isInstance(obj);
            case 22:
                IndexedItem item = (IndexedItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Calls the two-argument function with the item's index and value and casts its
                // result to Boolean.
                return (Boolean) ((Function2) this.receiver).invoke(item.index, item.value);
            case 23:
                Object[] array = (Object[]) this.receiver;
                // The result is whatever ArrayUtils.contains reports for obj in the receiver
                // array.
                return ArrayUtils.contains(array, obj);
            case 24:
                return Boolean.valueOf(((Collection) this.receiver).contains(obj));
            case 25:
                // Passes non-null elements through unchanged; a null fails with a message that
                // names the receiver.
                if (obj != null) {
                    return obj;
                }
                throw new IllegalArgumentException("null element found in " + (ShuffleSource) this.receiver + ".");
            case 26:
                int intValue4 = ((Number) obj).intValue();
                SocialBestUsersFragment socialBestUsersFragment = (SocialBestUsersFragment) this.receiver;
                socialBestUsersFragment.type = intValue4;
                // Type 0 shows globalBestUsers; any other type shows globalBestUsers5.
                socialBestUsersFragment.showBestUsers(socialBestUsersFragment.type == 0 ? socialBestUsersFragment.globalBestUsers : socialBestUsersFragment.globalBestUsers5);
                return Unit.INSTANCE;
            case 27:
                OnBackPressedCallback onBackPressedCallback6 = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback6, "$this$addCallback");
                SocialLiveFragment socialLiveFragment = (SocialLiveFragment) this.receiver;
                // Back opens a dialog instead of leaving: the delete dialog when isMyLive is true,
                // otherwise the keep dialog. Neither path forwards the press.
                if (socialLiveFragment.isMyLive) {
                    socialLiveFragment.showDeleteLiveDialog();
                } else {
                    socialLiveFragment.showKeepLiveDialog();
                }
                return Unit.INSTANCE;
            default:
                // Handles kind 28 and any unlisted kind: the element must be non-null and is
                // rendered by the receiver.
                ElementEntry element = (ElementEntry) obj;
                Intrinsics.checkNotNullParameter(element, "it");
                return ElementRenderer.render((ElementRenderer) this.receiver, element);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
