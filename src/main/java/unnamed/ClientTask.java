/*
 * Runs a Transformer over a ByteStream as a Callable task. It also holds static helpers for a
 * script interpreter that read and write the shared ScriptState int and string stacks through
 * IntStackPointer.position and ObjectStackPointer.size. The helpers report whether a widget is
 * present, get and set client values by opcode, format widget text, wrap int arrays, and measure
 * the share of elapsed time spent in garbage collection. Every static helper, and call, rethrows
 * any RuntimeException through ExceptionWrapper.wrapException with a short tag for the method.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.concurrent.Callable;

public class ClientTask implements Callable {
   /**
    * Writes 1 to the int stack for a non-null widget and 0 for null. A non-null widget also
    * becomes WidgetSelection.activeWidget when active is true, or ScriptState.widget otherwise.
    * For a non-null widget, guard must be below -1275761650, or IllegalStateException is thrown
    * before anything is written.
    */
   static void setGlobalObject(ActorDef widget, boolean active, int guard) {
      try {
         if (null != widget) {
            if (guard >= -1275761650) {
               throw new IllegalStateException();
            }

            ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 1;
            if (active) {
               if (guard >= -1275761650) {
                  throw new IllegalStateException();
               }

               WidgetSelection.activeWidget = widget;
            } else {
               ScriptState.widget = widget;
            }
         } else {
            ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.af(" + ')');
      }
   }

   @Override
   public Object call() {
      try {
         // Hands the stored buffer to source.transformB. resultOf and resultCopy do the same
         // without wrapping exceptions.
         return this.source.transformB(this.buffer);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.call(" + ')');
      }
   }

   public Object resultOf() {
      return this.source.transformB(this.buffer);
   }

   // Returns 1 when the opcode is handled here, 2 otherwise.
   static int handleClientOp(int opcode, ClientScript script, boolean flag, byte guard) {
      try {
         // Each handled opcode needs guard above 2. Opcodes that reach the final branch skip the
         // guard check entirely.
         if (5504 == opcode) {
            if (guard <= 2) {
               throw new IllegalStateException();
            } else {
               // Opcode 5504 adjusts the stack pointer and reads two neighbouring slots as the new
               // pair.
               IntStackPointer.position -= 925609778;
               int first = ScriptState.intStack[IntStackPointer.position * -776631127];
               int second = ScriptState.intStack[IntStackPointer.position * -776631127 + 1];
               // While client.pairLocked is set, both values are still taken off the stack but are
               // ignored.
               if (!client.pairLocked) {
                  if (guard <= 2) {
                     throw new IllegalStateException();
                  }

                  // pairFirst is stored before onPairChanged runs and pairSecond after it, so the
                  // callback sees the new first value alongside the old second one.
                  client.pairFirst = first * -1814572343;
                  client.onPairChanged(-1);
                  client.pairSecond = 814406037 * second;
               }

               return 1;
            }
         } else if (5505 == opcode) {
            if (guard <= 2) {
               throw new IllegalStateException();
            } else {
               // 5505 and 5506 write the stored first and second pair values back to the int
               // stack.
               ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = -1938102407 * client.pairFirst;
               return 1;
            }
         } else if (opcode == 5506) {
            if (guard <= 2) {
               throw new IllegalStateException();
            } else {
               ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 1307748797 * client.pairSecond;
               return 1;
            }
         } else if (5530 == opcode) {
            if (guard <= 2) {
               throw new IllegalStateException();
            } else {
               // 5530 reads one value and floors negatives at zero, so -5 is stored as 0 while 7
               // stays 7.
               int value = ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
               if (value < 0) {
                  if (guard <= 2) {
                     throw new IllegalStateException();
                  }

                  value = 0;
               }

               client.nonNegativeValue = value * -1151749943;
               return 1;
            }
         } else if (opcode == 5531) {
            if (guard <= 2) {
               throw new IllegalStateException();
            } else {
               ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 768698745 * client.nonNegativeValue;
               return 1;
            }
         } else {
            return 2;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.bn(" + ')');
      }
   }

   public Object resultCopy() {
      return this.source.transformB(this.buffer);
   }

   static int handleStringOp(ActorDef widget, int guard) {
      try {
         // Only a widget whose type reads as 11 formats text. Any other type gets an empty string
         // in the slot the current string pointer addresses, and the pointer is not moved. On that
         // path, a guard equal to -1425653942 throws instead.
         if (widget.type * 1404198381 != 11) {
            if (guard == -1425653942) {
               throw new IllegalStateException();
            } else {
               ScriptState.stringStack[ObjectStackPointer.size * -836183525 - 1] = "";
               return 1;
            }
         } else {
            // Reads the source text, adjusts the pointer again and writes the widget's formatted
            // result. A null widget fails at the type check and is rethrown wrapped.
            String text = (String)ScriptState.stringStack[(ObjectStackPointer.size -= -211521517) * -836183525];
            ScriptState.stringStack[(ObjectStackPointer.size -= 211521517) * -836183525 - 1] = widget.formatText(text, (short)-13319);
            return 1;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.at(" + ')');
      }
   }

   static void setClientValue(int value, byte guard) {
      try {
         // guard is not consulted here.
         client.clientValue = -2074939765 * value;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.hd(" + ')');
      }
   }

   public static ArrayValue wrapIntArray(int[] values, byte guard) {
      try {
         // The ArrayValue holds the given array itself, so later changes to values show through
         // it. Size and capacity are both set from its length, and a null array fails at
         // values.length.
         ArrayValue array = new ArrayValue(ValueType2.INTEGER, true);
         array.values = values;
         array.size = -69344095 * values.length;
         array.capacity = values.length * -1841794027;
         return array;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.al(" + ')');
      }
   }

   // Percentage of the elapsed time spent in garbage collection since the previous call.
   protected static int collectGcPercent(int guard) {
      try {
         int percent = 0;
         boolean searchBeans = true;
         // A cached bean that is still valid skips the search. guard must equal 1722644261 on
         // these paths, or IllegalStateException is thrown.
         if (null != ItemBank.gcBean) {
            if (guard != 1722644261) {
               throw new IllegalStateException();
            }

            if (ItemBank.gcBean.isValid()) {
               searchBeans = false;
            } else if (guard != 1722644261) {
               throw new IllegalStateException();
            }
         }

         if (searchBeans) {
            // Any Throwable raised while listing or checking the beans is swallowed, and whatever
            // was cached so far stays.
            try {
               // Each valid bean is cached in turn, so the last valid one wins. Both GameWindow
               // timestamps are reset whenever a bean is picked.
               for (GarbageCollectorMXBean candidate : ManagementFactory.getGarbageCollectorMXBeans()) {
                  if (guard != 1722644261) {
                     throw new IllegalStateException();
                  }

                  GarbageCollectorMXBean bean = candidate;
                  if (bean.isValid()) {
                     if (guard != 1722644261) {
                        throw new IllegalStateException();
                     }

                     ItemBank.gcBean = bean;
                     GameWindow.lastTime = -480692785040575911L;
                     GameWindow.lastGcTime = -560329468120651783L;
                  }
               }
            } catch (Throwable e) {
            }
         }

         if (ItemBank.gcBean != null) {
            long now = TimeClock.getAdjustedTime((short)134);
            long collectionTime = ItemBank.gcBean.getCollectionTime();
            // A stored GC time that reads as -1 means there is no baseline yet, so this call only
            // records one and returns 0.
            if (GameWindow.lastGcTime * -5042111273304058441L != -1L) {
               if (guard != 1722644261) {
                  throw new IllegalStateException();
               }

               long gcDelta = collectionTime - -5042111273304058441L * GameWindow.lastGcTime;
               long timeDelta = now - -2614904480533837289L * GameWindow.lastTime;
               if (0L != timeDelta) {
                  if (guard != 1722644261) {
                     throw new IllegalStateException();
                  }

                  // Example: 30 ms of collection over 600 ms of elapsed time gives 30 * 100 / 600
                  // = 5. A zero time delta is skipped to avoid dividing by zero.
                  percent = (int)(gcDelta * 100L / timeDelta);
               }
            }

            // Both readings become the baseline for the next call, whether or not a percentage was
            // computed.
            GameWindow.lastGcTime = collectionTime * 560329468120651783L;
            GameWindow.lastTime = now * 480692785040575911L;
         }

         return percent;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ag.agv(" + ')');
      }
   }

   ClientTask(AsyncLoader asyncLoader, ByteStream buffer, Transformer source) {
      this.asyncLoader = asyncLoader;
      this.buffer = buffer;
      this.source = source;
   }

   final Transformer source;
   final AsyncLoader asyncLoader;
   final ByteStream buffer;
   public static final int MAX_PLAYERS = 33;
   static final int MAX_BUFFER_BYTES = 475000;
   static final int MAX_WAIT_TICKS = 21;
   static final int CHANNEL_COUNT = 4;
   public static final int BUFFER_CAPACITY = 16384;
   static final int RETRY_LIMIT = 10;
   static final int OP_MASK = -306674912;
}
