/*
 * Keeps four intrusive FIFO lists: tasks, idle tasks and pending tasks of EventBuilder, and frames
 * of LanguageConstants. Producers append at the tail through NodeLinker.append, and consumers take
 * the head with pollFirst; the peek-named methods also remove it. Sweeps walk a list with nextNode
 * and NodeList.pollCursor, unlinking nodes as they go. Guard arguments are ignored or compared
 * with a fixed value, and a mismatch raises IllegalStateException.
 */
package unnamed;

public class TaskManager {

   /**
    * Created in the constructor, like pendingTasks; tasks and idleTasks are created by their
    * initializers before the constructor body runs.
    */
   NodeList frames;
   NodeList pendingTasks;

   public void addTask(EventBuilder task, int guard) {
      try {
         NodeLinker.append(this.tasks, task);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ak(" + ')');
      }
   }
   NodeList tasks = new NodeList();
   static final int SLOT_COUNT = 4;

   public static void runFrames(TaskManager manager) {
      // Unlinks each frame the cursor reaches; pollCursor supplies the next node after the current
      // one has been removed.
      for(LanguageConstants frame = (LanguageConstants)manager.frames.nextNode(); frame != null; frame = (LanguageConstants)NodeList.pollCursor(manager.frames)) {
         frame.unlink();
      }

   }

   void runMatchingTasks() {
      for(EventBuilder task = (EventBuilder)this.tasks.nextNode(); task != null; task = (EventBuilder)NodeList.pollCursor(this.tasks)) {
         // A task is dropped only when it is still queued and its stage equals its handler's
         // stage; all others stay in place.
         if(EventBuilder.isQueued(task, (byte)30) && task.getStage(1697120891) == task.getHandler((short)9079).stage) {
            task.unlink();
         }
      }

   }

   public static final int DEFAULT_TIMEOUT = 74;
   NodeList idleTasks = new NodeList();

   public static void addIdleTask(TaskManager manager, EventBuilder task, int guard) {
      if(manager == null) {
         manager.addPendingUnchecked(task, guard);
      } else {
         try {
            // The task is appended at the tail of idleTasks, behind any already waiting.
            NodeLinker.append(manager.idleTasks, task);
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qg.ag(" + ')');
         }
      }

   }

   void addPendingTask(EventBuilder task, int guard) {
      try {
         NodeLinker.append(this.pendingTasks, task);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.az(" + ')');
      }
   }

   void addFrame(LanguageConstants frame, short guard) {
      try {
         NodeLinker.append(this.frames, frame);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.av(" + ')');
      }
   }

   EventBuilder pollTask(byte guard) {
      try {
         // Removes and returns the oldest appended task, keeping FIFO order with addTask.
         return (EventBuilder)this.tasks.pollFirst();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ae(" + ')');
      }
   }

   EventBuilder pollIdleTask(byte guard) {
      try {
         return (EventBuilder)this.idleTasks.pollFirst();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ah(" + ')');
      }
   }

   EventBuilder pollPendingTask(byte guard) {
      try {
         return (EventBuilder)this.pendingTasks.pollFirst();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.aw(" + ')');
      }
   }

   public static EventBuilder takePendingTask(TaskManager manager) {
      return (EventBuilder)manager.pendingTasks.pollFirst();
   }

   LanguageConstants pollFrame(int guard) {
      try {
         return (LanguageConstants)this.frames.pollFirst();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ay(" + ')');
      }
   }

   void resetTasks(byte guard) {
      try {
         for(EventBuilder task = (EventBuilder)this.tasks.nextNode(); task != null; task = (EventBuilder)NodeList.pollCursor(this.tasks)) {
            // Any guard other than 0 throws on the first task visited, before it is changed; with
            // an empty list the check never runs.
            if(guard != 0) {
               throw new IllegalStateException();
            }

            // Queued tasks are unlinked and their handler's busy flag cleared, so no handler stays
            // marked busy for a task that has left the list.
            if(EventBuilder.isQueued(task, (byte)127)) {
               task.unlink();
               task.getHandler((short)13605).busy = false;
            }
         }

         // This constant equals the value runAllFrames checks, so the frame sweep runs instead of
         // throwing.
         this.runAllFrames(-205837677);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.as(" + ')');
      }
   }

   public static EventBuilder takeTask(TaskManager manager) {
      return (EventBuilder)manager.tasks.pollFirst();
   }

   void queuePending(EventBuilder task) {
      NodeLinker.append(this.pendingTasks, task);
   }

   void queueIdle(EventBuilder task) {
      NodeLinker.append(this.idleTasks, task);
   }

   public void queueTask(EventBuilder task) {
      NodeLinker.append(this.tasks, task);
   }

   void queueFrame(LanguageConstants frame) {
      NodeLinker.append(this.frames, frame);
   }

   public void enqueueTask(EventBuilder task) {
      NodeLinker.append(this.tasks, task);
   }

   void clearTasks() {
      for(EventBuilder task = (EventBuilder)this.tasks.nextNode(); task != null; task = (EventBuilder)NodeList.pollCursor(this.tasks)) {
         if(EventBuilder.isQueued(task, (byte)82)) {
            task.unlink();
            task.getHandler((short)-16736).busy = false;
         }
      }

      // Same frame sweep as resetTasks, after the same task sweep without a guard check.
      this.runAllFrames(-205837677);
   }

   public static void enqueueOn(TaskManager manager, EventBuilder task) {
      NodeLinker.append(manager.tasks, task);
   }

   void requeuePending(EventBuilder task) {
      NodeLinker.append(this.pendingTasks, task);
   }

   /**
    * Removes and returns the head, the same as pollTask.
    */
   EventBuilder peekTask() {
      return (EventBuilder)this.tasks.pollFirst();
   }

   EventBuilder peekIdleTask() {
      return (EventBuilder)this.idleTasks.pollFirst();
   }

   /**
    * Same removal from idleTasks as peekIdleTask.
    */
   EventBuilder peekIdleTaskOrNull() {
      return (EventBuilder)this.idleTasks.pollFirst();
   }

   EventBuilder peekPendingTask() {
      return (EventBuilder)this.pendingTasks.pollFirst();
   }

   void runAllFrames(int guard) {
      try {
         for(LanguageConstants frame = (LanguageConstants)this.frames.nextNode(); frame != null; frame = (LanguageConstants)NodeList.pollCursor(this.frames)) {
            // A mismatched guard throws at the first frame; an empty list returns without the
            // check.
            if(guard != -205837677) {
               throw new IllegalStateException();
            }

            frame.unlink();
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ar(" + ')');
      }
   }

   EventBuilder peekPendingOrNull() {
      return (EventBuilder)this.pendingTasks.pollFirst();
   }

   LanguageConstants peekFrame() {
      return (LanguageConstants)this.frames.pollFirst();
   }

   public TaskManager() {
      this.pendingTasks = new NodeList();
      this.frames = new NodeList();
   }

   void runFramesOnce() {
      for(LanguageConstants frame = (LanguageConstants)this.frames.nextNode(); frame != null; frame = (LanguageConstants)NodeList.pollCursor(this.frames)) {
         frame.unlink();
      }

   }

   void runMatchingChecked(int guard) {
      try {
         for(EventBuilder task = (EventBuilder)this.tasks.nextNode(); task != null; task = (EventBuilder)NodeList.pollCursor(this.tasks)) {
            // The guard is checked before each task; with the expected value the inner checks
            // always pass, so only the stage comparison decides removal.
            if(guard != 900130878) {
               throw new IllegalStateException();
            }

            if(EventBuilder.isQueued(task, (byte)112)) {
               if(guard != 900130878) {
                  throw new IllegalStateException();
               }

               if(task.getStage(1697120891) == task.getHandler((short)-12018).stage) {
                  if(guard != 900130878) {
                     return;
                  }

                  task.unlink();
               }
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.af(" + ')');
      }
   }

   void addPendingUnchecked(EventBuilder task, int guard) {
      try {
         NodeLinker.append(this.pendingTasks, task);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qg.ag(" + ')');
      }
   }

   /** Queues a release or exit script of the interface on the idle list, ahead of the rest. */
   void queueIdle(EventBuilder task, int guard) {
      // The guard is ignored; the task is appended at the tail of idleTasks through the
      // one-argument overload.
      this.queueIdle(task);
   }
}
